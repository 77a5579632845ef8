/*
 * Feeds each camera frame to two ML Kit detectors at once: a barcode scanner limited to Code 39
 * and a text recognizer. Both run on the same InputImage. Their success listeners pass every
 * barcode raw value and every recognized text line to one ScanListener as plain strings. Results
 * are passed on only while both the closed and processing flags are false. The completion
 * listeners close the frame and reset processing to false, whether detection succeeded or failed.
 */
package app.camera.scan

import android.annotation.SuppressLint

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer

class BarcodeTextAnalyzer (@JvmField val listener : ScanListener) : ImageAnalysis.Analyzer {
    val textRecognizer : TextRecognizer
    val barcodeScanner : BarcodeScanner
    /**
     * While true, both success listeners drop their results. Each completion listener sets it back
     * to false.
     */
    @JvmField var processing = false
    /**
     * While true, both success listeners drop their results. close() does not change it.
     */
    @JvmField var closed = false

    /**
     * Reports each barcode in a frame separately, so a frame holding two codes calls onScanResult
     * twice. Barcodes whose raw value is null are skipped.
     */
    private fun ScanResultListListener(analyzer : BarcodeTextAnalyzer) =
            com.google.android.gms.tasks.OnSuccessListener<List<Barcode>> { barcodes ->
                if (!analyzer.closed && !analyzer.processing) {
                    for (barcodeResult in barcodes) {
                        val barcodeValue = barcodeResult.rawValue
                        if (barcodeValue != null) {
                            analyzer.listener.onScanResult(barcodeValue)
                        }
                    }
                }
            }
    /**
     * Runs after success or failure, so the frame is closed even when scanning throws. CameraX's
     * ImageAnalysis waits for this before it delivers the next frame.
     */
    private fun AnalysisDoneListener(analyzer: BarcodeTextAnalyzer, imageProxy: ImageProxy) =
            com.google.android.gms.tasks.OnCompleteListener<List<Barcode>> {
                imageProxy.close()
                analyzer.processing = false
            }

    /**
     * Sends every line of every text block, in block order and then line order, with no filtering.
     * The listener gets recognized text through the same callback as barcode values.
     */
    private fun ScanTextListener(analyzer : BarcodeTextAnalyzer) =
            com.google.android.gms.tasks.OnSuccessListener<Text> { response ->
                if (!analyzer.closed && !analyzer.processing) {
                    for (block in response.textBlocks) {
                        for (line in block.lines) {
                            analyzer.listener.onScanResult(line.text)
                        }
                    }
                }
            }

    private fun ScanDoneListener(analyzer: BarcodeTextAnalyzer, imageProxy: ImageProxy) =
            com.google.android.gms.tasks.OnCompleteListener<Text> {
                imageProxy.close()
                analyzer.processing = false
            }

    /**
     * Only the Code 39 format is requested, so other barcode types are never reported.
     */
    init {
        barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_39)
                .build())
        textRecognizer = TextRecognition.getClient()
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun analyze(imageProxy : ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // The frame's rotation is passed with the image so that ML Kit reads it upright.
            val rotation : Int = imageProxy.imageInfo.rotationDegrees

            val image = InputImage.fromMediaImage(mediaImage, rotation)

            // Both detectors run asynchronously on the same image. The order in which their
            // callbacks run is not fixed.
            barcodeScanner.process(image)
                    .addOnSuccessListener(
                            ScanResultListListener(this))
                    .addOnCompleteListener(
                            AnalysisDoneListener(this, imageProxy))

            textRecognizer.process(image)
                    .addOnSuccessListener(
                            ScanTextListener(this))
                    .addOnCompleteListener(
                            ScanDoneListener(this, imageProxy))
        }
    }

    /**
     * Releases both ML Kit clients.
     */
    fun close() {
        barcodeScanner.close()
        textRecognizer.close()
    }

    /**
     * Its parameter may hold a recognized text line rather than a barcode value.
     */
    interface ScanListener {
        fun onScanResult(barcode: String)
    }
}
