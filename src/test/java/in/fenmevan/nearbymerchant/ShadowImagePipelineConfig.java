package in.fenmevan.nearbymerchant;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric runs no native code: Fresco keeps downloaded images in Java buffers instead of native memory. */
@Implements(ImagePipelineConfig.class)
public class ShadowImagePipelineConfig {

    @Implementation
    protected int getMemoryChunkType() {
        return MemoryChunkType.BUFFER_MEMORY;
    }
}
