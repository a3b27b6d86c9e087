/*
 * Declares no members; implementers take on only BaseListener's contract.
 */
package share;

import listener.BaseListener;

public interface ShareListener extends BaseListener {
}
