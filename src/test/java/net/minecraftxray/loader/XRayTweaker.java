package net.minecraftxray.loader;

/** Test data: a client that has the class of the default "xray" definition. */
public class XRayTweaker {}
