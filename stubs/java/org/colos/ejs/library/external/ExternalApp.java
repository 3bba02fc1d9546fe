// Replacement for the library interface org.colos.ejs.library.external.ExternalApp: a plain
// stand-in for a link to an outside program, of which this model has none.
package org.colos.ejs.library.external;

public interface ExternalApp {}
