/*
 * Declares a binder interface type with no methods of its own beyond those of IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface InstreamAdHandle extends IInterface {
}
