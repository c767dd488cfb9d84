package app.callback;

import app.callback2.ItemInfo;
import app.callback2.Payload;
import app.callback2.PlayerListener;
import app.callback2.ResponseData;
import app.media.MediaInfo;
import app.model.ItemData;
import app.source.LoadData;
import app.util.Sink;

/** Receiver of the events the binder and action classes of this package carry. */
public interface AdapterHost {

    /**
     * The observer carries the sink to notify and the source it watches.
     */
    void addPlayerListener(PlayerListener listener, Observer observer);

    void applyFloat(Item item, float value);

    void applyInt(Item item, int value);

    void applyIntPair(Item item, int first, int second);

    void applyMedia(EventInfo info, int value);

    void applyRange(Item item, int index, long start, long end);

    void attach(Listener listener, int value);

    void bind(Key key, Item item);

    void bindItemInfo(EventInfo info, ItemInfo itemInfo);

    void bindMediaState(EventInfo info, LoadData data);

    void clear(Key key);

    void handleError(Item item, Exception error);

    void handleItem(Item item);

    void handleItemPair(Item item, ItemData data);

    void handleResponse(Item item, ResponseData data);

    void removeMedia(EventInfo info);

    void selectMedia(EventInfo info, int value);

    void setIntValue(int index, Key key);

    void setItemString(Item item, String value);

    void setLongValue(Key key, int index, long value);

    void setMedia(Key key, MediaInfo info);

    void setMediaFlag(int value, EventInfo info, boolean flag);

    void setMediaState(EventInfo info, boolean flag);

    void setObjectValue(Key key, Object value);

    void setStringValue(Key key, String value);

    void setText(Key key, String text);

    /**
     * before is the timeline prior to the change and after the one following it.
     */
    void setTimeline(int index, PlayerListener.Timeline before, PlayerListener.Timeline after, Key key);

    void showPayload(EventInfo info, Payload payload);

    void toggleItem(Item item);

    void updateItems(Item item);

    void updateMedia(EventInfo info, int value);

    /**
     * EventInfo, Item, Key and Listener have no members; they only tag which argument a method
     * takes.
     */
    interface EventInfo {
    }

    interface Item {
    }

    interface Key {
    }

    interface Listener {
    }

    /** Pairs a sink with the source it observes. */
    final class Observer {
        public final Sink sink;
        public final Object source;

        /**
         * Both references are kept as given; neither is checked for null.
         */
        public Observer(Sink sink, Object source) {
            this.sink = sink;
            this.source = source;
        }
    }
}
