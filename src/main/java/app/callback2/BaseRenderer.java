/*
 * Answers stream-state queries for a renderer from the sample queue and read index of the
 * RendererContext it is cast to, so a subclass must also be a RendererContext or each method
 * throws a ClassCastException. The two position queries ask the queue for a skip or read index
 * starting at the current read index, and an empty queue short-circuits to no index. The three
 * format queries peek the format at the read index into one shared holder and test a flag on it.
 */
package app.callback2;

/**
 * 渲染器基类，提供 {@link PlayerListener} 的部分默认实现。
 */
public abstract class BaseRenderer implements PlayerListener {

    /**
     * 复用的格式持有器。
     */
    public final SampleQueue.FormatHolder formatHolder;

    /**
     * The holder is created once and overwritten by every peekFormat call below, so its contents
     * reflect only the latest query.
     */
    public BaseRenderer() {
        formatHolder = new SampleQueue.FormatHolder();
    }

    @Override
    public final boolean skipSource() {
        RendererContext context = (RendererContext) this;
        SampleQueue sampleQueue = context.getSampleQueue();
        // -1 表示没有可用的位置
        int index;
        if (sampleQueue.isEmpty()) {
            index = -1;
        } else {
            int readIndex = context.getReadIndex();
            context.verifyState();
            int mode = context.mode;
            // 模式 1 按模式 0 处理
            if (mode == 1) {
                mode = 0;
            }
            context.verifyState();
            index = sampleQueue.findSkipIndex(readIndex, mode, false);
        }
        // Any index other than -1 counts as success, so for a non-empty queue the answer rests
        // wholly on findSkipIndex.
        return index != -1;
    }

    @Override
    public final boolean readSource() {
        RendererContext context = (RendererContext) this;
        SampleQueue sampleQueue = context.getSampleQueue();
        // -1 表示没有可用的位置
        int index;
        if (sampleQueue.isEmpty()) {
            index = -1;
        } else {
            int readIndex = context.getReadIndex();
            context.verifyState();
            int mode = context.mode;
            // 模式 1 按模式 0 处理
            if (mode == 1) {
                mode = 0;
            }
            context.verifyState();
            index = sampleQueue.findReadIndex(readIndex, mode, false);
        }
        return index != -1;
    }

    @Override
    public final boolean isPlayable() {
        RendererContext context = (RendererContext) this;
        SampleQueue sampleQueue = context.getSampleQueue();
        // The isEmpty check comes first, so peekFormat is never called on an empty queue.
        return !sampleQueue.isEmpty() && sampleQueue.peekFormat(context.getReadIndex(), formatHolder).hasFormat;
    }

    @Override
    public final boolean hasDrmSession() {
        RendererContext context = (RendererContext) this;
        SampleQueue sampleQueue = context.getSampleQueue();
        return !sampleQueue.isEmpty() && sampleQueue.peekFormat(context.getReadIndex(), formatHolder).isRequired();
    }

    @Override
    public final boolean needsDrmSession() {
        RendererContext context = (RendererContext) this;
        SampleQueue sampleQueue = context.getSampleQueue();
        return !sampleQueue.isEmpty() && sampleQueue.peekFormat(context.getReadIndex(), formatHolder).needsDrm;
    }

}
