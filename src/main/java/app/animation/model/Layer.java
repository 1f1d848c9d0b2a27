/*
 * Holds one animation layer as final public fields set once by the constructor, each paired with a
 * getter, and renders a readable summary of the layer. Timing, solid fill, masks, shapes and the
 * optional text and effect data are kept as given. Only getDuration and describe compute anything,
 * and both consult the stored composition: one for its frame rate, the other to look up parent
 * layers by id. toString returns describe, so logging a layer prints its name, parent chain, mask
 * count, solid size and colour, and shapes.
 */
package app.animation.model;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.parser.DropShadowEffect;
import com.airbnb.lottie.value.Keyframe;

public class Layer {
  /**
   * Kind of layer, stored in layerType and returned by getLayerType; no method in this class
   * branches on it.
   */
  public enum LayerType {
    PRE_COMP,
    SOLID,
    IMAGE,
    NULL,
    SHAPE,
    TEXT,
    UNKNOWN
  }

  /**
   * How this layer is matted; in this class it is only stored in matteType and handed back by
   * getMatteType.
   */
  public enum MatteType {
    NONE,
    ADD,
    INVERT,
    LUMA,
    LUMA_INVERTED,
    UNKNOWN
  }

  /**
   * describe prints these one per line, using each entry's own toString.
   */
  public final List<ContentModel> shapes;
  /**
   * Read by getDuration for the frame rate and by describe to resolve parent ids into layer names.
   */
  public final LottieComposition composition;
  public final String layerName;
  public final long layerId;
  public final LayerType layerType;
  /**
   * Passed by describe to composition.layerModelForId; when that returns null, no Parents line is
   * printed.
   */
  public final long parentId;
  @Nullable public final String refId;
  public final List<Mask> masks;
  public final AnimatableTransform transform;
  /**
   * describe prints the background only when both width and height are nonzero, so a 0 in either
   * hides that line.
   */
  public final int solidWidth;
  public final int solidHeight;
  public final int solidColor;
  public final float timeStretch;
  /**
   * Counted in frames, not seconds; getDuration converts it.
   */
  public final float durationFrames;
  public final int inFrame;
  public final int outFrame;
  @Nullable public final AnimatableFloatValue timeRemap;
  @Nullable public final AnimatableTextProperties animatedProperties;
  public final List<Keyframe<Float>> keyframes;
  public final MatteType matteType;
  @Nullable public final DropShadowEffect styleOverride;
  public final boolean hidden;
  @Nullable public final AnimatableTextFrame textInfo;
  @Nullable public final BlurEffect blendInfo;

  public Layer(List<ContentModel> shapes, LottieComposition composition,
      String layerName, long layerId, LayerType layerType, long parentId, @Nullable String refId,
      List<Mask> masks, AnimatableTransform transform, int solidWidth, int solidHeight,
      int solidColor, float timeStretch, float durationFrames, int inFrame, int outFrame, @Nullable AnimatableFloatValue timeRemap,
      @Nullable AnimatableTextProperties animatedProperties, List<Keyframe<Float>> keyframes,
      MatteType matteType, @Nullable DropShadowEffect styleOverride, boolean hidden, @Nullable AnimatableTextFrame textInfo,
                      @Nullable BlurEffect blendInfo) {
    this.shapes = shapes;
    this.composition = composition;
    this.layerName = layerName;
    this.layerId = layerId;
    this.layerType = layerType;
    this.parentId = parentId;
    this.refId = refId;
    this.masks = masks;
    this.transform = transform;
    this.solidWidth = solidWidth;
    this.solidHeight = solidHeight;
    this.solidColor = solidColor;
    this.timeStretch = timeStretch;
    this.durationFrames = durationFrames;
    this.inFrame = inFrame;
    this.outFrame = outFrame;
    this.timeRemap = timeRemap;
    this.animatedProperties = animatedProperties;
    this.keyframes = keyframes;
    this.matteType = matteType;
    this.styleOverride = styleOverride;
    this.hidden = hidden;
    this.textInfo = textInfo;
    this.blendInfo = blendInfo;
  }

  public float getDuration() {
    // Float division by the frame rate: 120 frames over 60 gives 2.0. A zero divisor gives
    // Infinity, or NaN when durationFrames is also 0, rather than throwing.
    return durationFrames / composition.getFrameRate();
  }

  public String getLayerName() {
    return layerName;
  }

  @Nullable
  public AnimatableFloatValue getTimeRemap() {
    return timeRemap;
  }

  public int getSolidColor() {
    return solidColor;
  }

  public int getSolidWidth() {
    return solidWidth;
  }

  @Nullable
  public BlurEffect getBlendInfo() {
    return blendInfo;
  }

  @Nullable
  public AnimatableTextProperties getAnimatedProperties() {
    return animatedProperties;
  }

  public int getInFrame() {
    return inFrame;
  }

  public int getOutFrame() {
    return outFrame;
  }

  public AnimatableTransform getTransform() {
    return transform;
  }

  @Nullable
  public String getRefId() {
    return refId;
  }

  public boolean isHidden() {
    return hidden;
  }

  public int getSolidHeight() {
    return solidHeight;
  }

  public long getLayerId() {
    return layerId;
  }

  public MatteType getMatteType() {
    return matteType;
  }

  public List<Mask> getMasks() {
    return masks;
  }

  @Nullable
  public DropShadowEffect getStyleOverride() {
    return styleOverride;
  }

  public LottieComposition getComposition() {
    return composition;
  }

  @Nullable
  public AnimatableTextFrame getTextInfo() {
    return textInfo;
  }

  public LayerType getLayerType() {
    return layerType;
  }

  public List<Keyframe<Float>> getKeyframes() {
    return keyframes;
  }

  @Override
  public String toString() {
    return describe("");
  }

  public float getTimeStretch() {
    return timeStretch;
  }

  public long getParentId() {
    return parentId;
  }

  public List<ContentModel> getShapes() {
    return shapes;
  }

  /**
   * Builds the summary in a fixed order: name, parent chain, mask count, background, then shapes.
   * Each part after the name appears only when it has content, so a bare layer yields just its
   * name and a newline; indent is put before most lines to nest the output.
   */
  public String describe(String indent) {
    final StringBuilder sb = new StringBuilder();
    sb.append(indent);
    sb.append(getLayerName());
    sb.append("\n");
    // Walks parentId upward until layerModelForId returns null, so the ids must form a chain that
    // ends; a loop in them would never terminate. The composition holds Lottie's own layers.
    com.airbnb.lottie.model.layer.Layer layerModel = composition.layerModelForId(getParentId());
    if (layerModel != null) {
      // Parents are listed nearest first and joined by "->", so a layer under B, which is itself
      // under A, prints Parents: B->A.
      sb.append("\t\tParents: ").append(layerModel.getName());
      layerModel = composition.layerModelForId(LottieLayerAccess.parentIdOf(layerModel));
      while (layerModel != null) {
        sb.append("->").append(layerModel.getName());
        layerModel = composition.layerModelForId(LottieLayerAccess.parentIdOf(layerModel));
      }
      sb.append(indent).append("\n");
    }
    if (!getMasks().isEmpty()) {
      // Only the count is shown; two masks print as Masks: 2.
      sb.append(indent).append("\tMasks: ").append(getMasks().size()).append("\n");
    }
    // %X prints all 32 bits of the int as uppercase hex, so width 100, height 50 and colour
    // 0xFF00FF00 give 100x50 FF00FF00; Locale.US keeps the digits ASCII.
    if (getSolidWidth() != 0 && getSolidHeight() != 0) {
      sb.append(indent).append("\tBackground: ")
          .append(String.format(Locale.US, "%dx%d %X\n",
              getSolidWidth(), getSolidHeight(), getSolidColor()));
    }
    if (!shapes.isEmpty()) {
      sb.append(indent).append("\tShapes:\n");
      for (ContentModel content : shapes) {
        sb.append(indent).append("\t\t").append(content).append("\n");
      }
    }
    return sb.toString();
  }
}
