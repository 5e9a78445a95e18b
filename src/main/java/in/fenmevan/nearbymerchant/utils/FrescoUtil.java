/*
 * Wraps the Fresco image library: initialisation on the shared OkHttp client, a resized load into
 * a SimpleDraweeView, and cache clearing used when a session is torn down.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyrabex.base.lib.network.OkHttp3Creator;

public class FrescoUtil {
    /**
     * Fresco 初始化
     */
    public static void init(Context context) {
        // Image downloads go through the client from OkHttp3Creator, so they share its network
        // setup; init must run before the other Fresco calls in this class.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(context, OkHttp3Creator.instance(context).getOkHttp3Client())
                .build();
        Fresco.initialize(context, config);
    }

    /**
     * Fresco Resize
     *
     * @param uri 图片链接
     */
    public static void resizeLoad(Uri uri,
                                  SimpleDraweeView simpleDraweeView,
                                  BasePostprocessor processor,
                                  int width, int height,
                                  BaseControllerListener controllerListener) {

        // Requests a decode scaled toward width by height, applies the optional postprocessor,
        // renders progressive JPEGs as they arrive and rotates by EXIF orientation.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(processor)
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(width, height))
                .setAutoRotateEnabled(true)
                .build();

        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one; the listener receives the load callbacks.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setImageRequest(imageRequest)
                .setControllerListener(controllerListener)
                .build();

        simpleDraweeView.setController(controller);
    }

    public static void clearCache(){
        ImagePipeline pipeline = Fresco.getImagePipeline();
        // Skips clearing when no pipeline is returned; otherwise memory and disk caches are both
        // cleared.
        if(pipeline != null){
            pipeline.clearMemoryCaches();
            pipeline.clearDiskCaches();
            pipeline.clearCaches();
        }
    }
}
