// Replacement for the library class org.colos.ejs.library.utils.VideoUtilClass: a plain stand-in.
// The library records videos of a simulation with it; no job of this model does.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
