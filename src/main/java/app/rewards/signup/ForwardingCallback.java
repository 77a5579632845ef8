package app.rewards.signup;

import app.box.cache.ProgressRequestBody;

/**
 * Holds a ChargerUnit and declares no ProgressListener methods of its own.
 */
public class ForwardingCallback implements ProgressRequestBody.ProgressListener {
        public final ImageUploadTask target;

        public ForwardingCallback(ImageUploadTask target) {
            this.target = target;
        }
    }
