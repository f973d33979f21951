package lib.app.common.picker.entity;

import java.io.Serializable;

/** A video chosen in the picker. */
public class VideoItem implements Serializable {
}
