/*
 * Supplies a shape's animated path, cached between frames and trimmed by any simultaneous trim
 * paths found before it. setContents collects those trim paths and the shape modifiers and wires
 * them to the path animation. getPath rebuilds the cached path only after onValueChanged clears
 * the flag, and reuses it otherwise.
 */
package app.shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import app.model.ShapePathData;

public class TrimmedPathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {

    public final TrimPathsContainer trimPaths = new TrimPathsContainer();

    public final Path path = new Path();
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final ShapeKeyframeAnimation pathAnimation;
    /**
     * True while path holds the current result; onValueChanged resets it to force a rebuild.
     */
    public boolean dirty;

    public TrimmedPathContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, ShapePathData shapePath) {
        hidden = shapePath.hidden;
        drawable = lottieDrawable;
        pathAnimation = shapePath.shapePath.createAnimation();
        layer.addAnimation(pathAnimation);
        pathAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        dirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<ShapeModifier> shapeModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only SIMULTANEOUSLY trim paths are collected here; trim paths of other types are
                // skipped.
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.contents.add(trimPath);
                    trimPath.listeners.add(this);
                }
            } else if (content instanceof ShapeModifier) {
                if (shapeModifiers == null) {
                    shapeModifiers = new ArrayList<>();
                }
                shapeModifiers.add((ShapeModifier) content);
            }
        }
        // Stays null when no modifier comes before this shape.
        pathAnimation.shapeModifiers = shapeModifiers;
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return path;
        }

        path.reset();

        if (hidden) {
            dirty = true;
            return path;
        }

        // This local shadows the field; the field is written through this.path below.
        Path path = (Path) pathAnimation.getValue();
        if (path == null) {
            // Returns the reset, empty path without setting dirty, so the next call tries again.
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);

        // Trimming runs on the copied path after its fill type is set, leaving the animation's own
        // path unchanged.
        this.trimPaths.apply(this.path);

        dirty = true;
        return this.path;
    }
}
