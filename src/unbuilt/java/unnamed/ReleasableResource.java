/*
 * Wraps a required non-null Releasable with an integer kind and forwards release to it.
 */
package unnamed;

import java.util.Objects;

public final class ReleasableResource extends BaseReleasable {
    public final Releasable resource;
    public final int kind;

    public ReleasableResource(Releasable resource, int kind) {
        super();
        Objects.requireNonNull(resource);
        switch (kind) {
            case 0:
                this.resource = resource;
                break;
            case 1:
            default:
                this.resource = resource;
                break;
        }
        this.kind = kind;
    }

    @Override
    public final void release() {
        // Every kind value, whether 0, 1 or any other, ends in the same resource.release() call;
        // kind only chooses the branch.
        switch (this.kind) {
            case 0:
                resource.release();
                break;
            case 1:
            default:
                resource.release();
                break;
        }
    }
}
