/*
 * Chooses an extractor for a media stream and hands it the output. On the first open it asks the
 * factory for candidates, takes a lone candidate as it is or sniffs each in order until one
 * accepts, then calls init. getPosition reads the input stored by the latest open, so it reports
 * that input's read position.
 */
package app.media;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;

public final class ExtractorMediaLoader implements StreamExtractor {
   public final ExtractorsFactory extractorsFactory;
   @Nullable
   public Extractor extractor;
   @Nullable
   public ExtractorInput currentInput;

   /**
    * Every call stores a new input as currentInput. Once an extractor is chosen, later opens return
    * here without sniffing or calling init again.
    */
   public final void open(DataReader reader, Uri uri, Map headers, long position, long length, ExtractorOutput output) throws IOException {
      ExtractorInput input = new DefaultExtractorInput(reader, position, length);
      this.currentInput = input;
      if(this.extractor != null) {
         return;
      }

      Extractor[] extractors = this.extractorsFactory.createExtractors(uri, headers);
      // A single candidate is taken without sniffing, and init is called on it directly.
      if(extractors.length == 1) {
         this.extractor = extractors[0];
      } else {
         for(int index = 0; index < extractors.length; ++index) {
            Extractor candidate = extractors[index];
            boolean found = false;

            try {
               if(candidate.sniff(input)) {
                  this.extractor = candidate;
                  found = true;
               }
            } catch (EOFException e) {
               // a stream too short for this extractor counts as not recognized
            } catch (Throwable e) {
               // A failed sniff may peek ahead but must not have consumed input past the start
               // position. The peek is reset before rethrowing so the input is left at that
               // position.
               Assertions.checkState(this.extractor != null || input.getPosition() == position);
               input.resetPeekPosition();
               throw e;
            }

            if(found) {
               // Rewinding the peek lets the chosen extractor read from the start position, not
               // from where sniffing stopped.
               input.resetPeekPosition();
               break;
            }

            // After a rejected candidate the peek is reset, so the next one sniffs the same bytes.
            Assertions.checkState(this.extractor != null || input.getPosition() == position);
            input.resetPeekPosition();
         }

         // An empty candidate array also ends up here, and its message has empty parentheses.
         if(this.extractor == null) {
            StringBuilder message = new StringBuilder("None of the available extractors (");
            StringBuilder names = new StringBuilder();

            // Names are joined with commas. For candidates A and B the message reads None of the
            // available extractors (A, B) could read the stream.
            for(int i = 0; i < extractors.length; ++i) {
               names.append(extractors[i].getClass().getSimpleName());
               if(i < extractors.length - 1) {
                  names.append(", ");
               }
            }

            String text = message.append(names.toString()).append(") could read the stream.").toString();
            throw new UnrecognizedInputFormatException(text, uri);
         }
      }

      this.extractor.init(output);
   }

   public final long getPosition() {
      ExtractorInput input = this.currentInput;
      long position;
      if(input != null) {
         position = input.getPosition();
      } else {
         // -1 means open has not been called yet.
         position = -1L;
      }

      return position;
   }

   public ExtractorMediaLoader(ExtractorsFactory factory) {
      this.extractorsFactory = factory;
   }
}
