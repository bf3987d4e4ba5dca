/*
 * Draws an animated Lottie stroke by setting its paint color, and any color filter, just before
 * BaseStroke draws it. The constructor passes the stroke's cap, join, miter, opacity, width, dash
 * and offset to BaseStroke. It then creates the color animation, registers it with the layer and
 * subscribes to it. addValueCallback lets a caller override the color or install, replace or clear
 * a color filter animation held on the layer.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Stroke whose paint color comes from colorAnimation, with an optional color filter driven by a
 * callback.
 */
public class StrokeContent extends BaseStroke {

    /**
     * layer is kept so a replaced color filter animation can be removed from the layer's animation
     * list.
     */
    public final com.airbnb.lottie.model.layer.BaseLayer layer;    public final boolean hidden;
    public final String name;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer, ShapeStroke stroke) {
        super(drawable, layer, stroke.capType.toPaintCap(), stroke.joinType.toPaintJoin(),
                stroke.miterLimit, stroke.opacity, stroke.width, stroke.lineDashPattern, stroke.offset);
        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        colorAnimation = stroke.color.createAnimation();
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        // The cast throws ClassCastException unless colorAnimation is a ColorKeyframeAnimation.
        ColorKeyframeAnimation colorKeyframes = (ColorKeyframeAnimation) colorAnimation;
        // The color is computed from the current keyframe and its progress rather than through
        // getValue.
        paint.setColor((colorKeyframes.getIntValue(colorKeyframes.getCurrentKeyframe(), colorKeyframes.getKeyframeProgress())));

        if (colorFilterAnimation != null) {
            this.paint.setColorFilter(colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are compared by reference, so only the LottieProperty constants themselves
        // match.
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                // Removing the old animation first stops the layer from driving a stale filter
                // after it is replaced.
                layer.animations.remove(colorFilterAnimation);
            }

            if (callback == null) {
                // A null callback drops the filter animation, and draw then skips setColorFilter.
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation =
                        new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
                // Subscribing lets filter changes notify this stroke in the same way color changes
                // do.
                colorFilterAnimation.listeners.add(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }
}
