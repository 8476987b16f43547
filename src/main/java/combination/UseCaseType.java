package combination;

/** The kind of a use case, as the feature requirements name it. */
public enum UseCaseType {
    PREVIEW, VIDEO_CAPTURE, IMAGE_ANALYSIS, IMAGE_CAPTURE
}
