package in.fenmevan.nearbymerchant;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.MultiImageTranscoderFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric runs no native code: Fresco resizes and rotates images with its Java transcoder. */
@Implements(MultiImageTranscoderFactory.class)
public class ShadowMultiImageTranscoderFactory {

    @Implementation
    protected ImageTranscoder getNativeImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled) {
        return null;
    }
}
