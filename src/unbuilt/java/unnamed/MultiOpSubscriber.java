/*
 * Observer that applies one of three operators, chosen by opType. With 0 it runs a side-effect
 * consumer after passing each item on, with 1 it filters items with a predicate, and with any
 * other value it maps items through a function that must not return null. In normal mode onNext
 * applies the operator and forwards the result downstream. In fused mode onNext only signals with
 * null, and the downstream pulls items through poll, which applies the same operator to queued
 * items.
 */
package unnamed;

public final class MultiOpSubscriber extends FusedObserverBase {
    public final int opType;
    public final Object operand;

    public MultiOpSubscriber(ItemObserver observer, Object operand, int opType) {
        super(observer);
        this.opType = opType;
        this.operand = operand;
    }

    @Override
    public final Object poll() {
        Object item;
        int mode = this.opType;
        Object function = this.operand;
        switch (mode) {
            case 0:
                // In fused mode the consumer runs as each item is pulled, and the item is returned
                // unchanged.
                item = this.queue.poll();
                if (item != null) {
                    ((ConsumerFunc) function).accept(item);
                    break;
                }
                break;
            case 1:
                ItemPredicate predicate = (ItemPredicate) function;
                Object candidate;
                // Drains queued items until one passes, so rejected items are never returned;
                // returns null when the queue runs empty.
                do {
                    candidate = this.queue.poll();
                    if (candidate == null) {
                        return candidate;
                    }
                } while (!predicate.test(candidate));
                return candidate;
            default:
                item = this.queue.poll();
                if (item != null) {
                    Object mapped = ((MapperFunction) function).apply(item);
                    // A null result throws here, because null from poll means an empty queue.
                    ValueChecks.requireNonNull(mapped, "The mapper function returned a null value.");
                    return mapped;
                }
                break;
        }
        return item;
    }

    @Override
    public final void onNext(Object item) {
        int mode = this.opType;
        Object function = this.operand;
        ItemObserver observer = this.downstream;
        switch (mode) {
            case 0:
                // The item is forwarded before the consumer runs, so a consumer error reaches fail
                // after the item was already delivered.
                observer.onNext(item);
                if (this.fusionMode == 0) {
                    try {
                        ((ConsumerFunc) function).accept(item);
                        return;
                    } catch (Throwable error) {
                        fail(error);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                if (this.fusionMode == 0) {
                    try {
                        if (!((ItemPredicate) function).test(item)) {
                            return;
                        }
                    } catch (Throwable error) {
                        fail(error);
                        return;
                    }
                    observer.onNext(item);
                    return;
                } else {
                    // In fused mode null only tells the downstream to call poll.
                    observer.onNext(null);
                    return;
                }
            default:
                // In the mapping case, items that arrive after termination are ignored.
                if (this.done) {
                    return;
                }
                if (this.fusionMode != 0) {
                    observer.onNext(null);
                    return;
                }
                Object apply;
                try {
                    apply = ((MapperFunction) function).apply(item);
                    ValueChecks.requireNonNull(apply, "The mapper function returned a null value.");
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
                observer.onNext(apply);
                return;
        }
    }
}
