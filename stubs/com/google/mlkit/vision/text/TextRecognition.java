// Stand-in for TextRecognition of ML Kit text recognition (com.google.mlkit.vision.text; not
// available here). There is no recognition model here, so every image fails with
// MlKitException.UNAVAILABLE (the task's complete listeners still run); after close, processing
// fails with the reason that the recognizer is closed.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

public class TextRecognition {

    public static TextRecognizer getClient() {
        return new TextRecognizer() {
            private boolean closed;

            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.forException(new MlKitException(closed
                        ? "The text recognizer is closed" : "No text recognition model is available",
                        MlKitException.UNAVAILABLE));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
