package model;

import java.io.Serializable;

/**
 * A status or saved file: its name and full path.
 */
public class MediaItem implements Serializable {
    public String name;
    public String path;
}
