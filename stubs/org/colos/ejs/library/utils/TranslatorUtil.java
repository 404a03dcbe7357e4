// Stand-in for the simulation runtime's TranslatorUtil: the translator tool is off here.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
