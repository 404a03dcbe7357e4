// Stand-in for the simulation runtime's VideoUtil: the video tool is off here.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
