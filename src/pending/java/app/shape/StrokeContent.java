package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

import app.keyframe.BaseKeyframeAnimation;
import app.keyframe.ColorKeyframeAnimation;
import app.keyframe.ValueCallbackKeyframeAnimation;
import app.property.LottieProperty;
import app.value.LottieValueCallback;

/**
 * Stroke whose paint color comes from opacityAnimation, with an optional color filter driven by a
 * callback.
 */
public class StrokeContent extends BaseStroke {

    public final com.airbnb.lottie.model.layer.a_2 layer;    public final boolean hidden;
    public final String name;
    public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer, ShapeStroke stroke) {
        super(drawable, layer, stroke.g.c(), stroke.h.c(), stroke.i,
                stroke.e, stroke.f, stroke.c, stroke.b);
        this.layer = layer;
        this.name = stroke.a;
        this.hidden = stroke.j;
        opacityAnimation = stroke.d.c();
        opacityAnimation.listeners.add(this);
        layer.f(opacityAnimation);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden strokes return before the paint is touched.
        if (hidden) {
            return;
        }

        // The cast throws ClassCastException unless opacityAnimation is a ColorKeyframeAnimation.
        ColorKeyframeAnimation colorAnimation = (ColorKeyframeAnimation) opacityAnimation;
        paint.setColor((colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getKeyframeProgress())));

        // The filter is set only while a filter animation exists.
        if (colorFilterAnimation != null) {
            this.paint.setColorFilter(colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Base properties are handled first; this class adds only COLOR and COLOR_FILTER.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            // Unchecked cast: for COLOR the callback must produce Integer values.
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is dropped before it is replaced, so at most one stays
            // registered.
            if (colorFilterAnimation != null) {
                layer.w.remove(colorFilterAnimation);
            }

            // A null callback removes the filter animation.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation =
                        new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
                colorFilterAnimation.listeners.add(this);
                layer.f(colorFilterAnimation);
            }
        }
    }
}
