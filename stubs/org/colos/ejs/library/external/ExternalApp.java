// Stand-in for the simulation runtime's ExternalApp: no external application is connected here.
package org.colos.ejs.library.external;

public class ExternalApp {
}
