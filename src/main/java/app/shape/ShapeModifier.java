package app.shape;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeData;

/**
 * Content that takes the shape data of the chain and returns a modified version of it.
 */
public interface ShapeModifier extends Content {
    /**
     * Callers must use the returned data; it may be the input itself or a separate, reused
     * instance.
     */
    ShapeData modifyPath(ShapeData shapeData);
}
