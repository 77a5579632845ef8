// Stand-in for TextRecognizer of ML Kit text recognition (com.google.mlkit.vision.text; not
// available here).
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {

    Task<Text> process(InputImage image);

    void close();
}
