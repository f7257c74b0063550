package com.youth.banner;

/**
 * Stand-in for the banner library's page animations (not served by any registry): the stand-in
 * Banner switches pages without animation, so only the default exists.
 */
public class Transformer {
    public static final Class<Transformer> Default = Transformer.class;
}
