/*
 * The two transitions an image load can be shown with.
 */
package app.base.core.imaging.loader;

public enum ImageTransition {
    DEFAULT_CROSS_FADE,
    FADE_IN
}
