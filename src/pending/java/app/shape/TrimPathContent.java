/*
 * Turns a trim path model into three layer-driven animations (start, end and offset) and passes
 * any change in them on to its own listeners. The constructor creates the animations, registers
 * them with the layer and subscribes to each, so a change in any of them reaches onValueChanged.
 */
package app.shape;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    /**
     * Subscribers notified on every start, end or offset change; TrimmedPathContent adds itself
     * here.
     */
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final boolean hidden;
    public final ShapeTrimPath.Type type;
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;

    public TrimPathContent(com.airbnb.lottie.model.layer.BaseLayer layer, ShapeTrimPath trimPath) {
        hidden = trimPath.hidden;
        type = trimPath.type;
        start = trimPath.start.createAnimation();
        end = trimPath.end.createAnimation();
        offset = trimPath.offset.createAnimation();
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);

        start.listeners.add(this);
        end.listeners.add(this);
        offset.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // An indexed loop over the live list; size() is re-read on each pass, so listeners added
        // during dispatch are reached in the same pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
       // Do nothing
    }
}
