package garvira.feature;

/**
 * Keys of a feature's saved settings map.
 */
public enum FeatureSettings {
    ISTRANSPARENT,
    ISTEXTBOXTRANSPARENT,
    ANTISPAM
}
