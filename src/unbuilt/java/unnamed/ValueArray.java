/*
 * A value node holding an ordered array of child values, with deep copy, serialization, equality,
 * hashing and ordering defined over those children. writeTo emits the base part and then each
 * child in turn. writeBody writes a header carrying the child count, followed by each child's
 * measured length.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class ValueArray extends BaseValue {

    public final BaseValue[] children;   

    public ValueArray( BaseValue... values) {
        // Keeps the caller's array itself, so later changes to that array show through.
        this.children = values;
    }

    public ValueArray( int depth) {
        // All depth slots start out null.
        this.children = new BaseValue[depth];
    }

    
    @Override
    public Object clone() {
        return this.deepCopy();
    }

    @Override
    public void writeTo( Output output) {
        super.writeTo(output);
        for (var child : this.children) child.writeTo(output);
    }
        
    @Override
    public ValueArray deepCopy() {
        BaseValue[] nestedCopies = new BaseValue[this.children.length];
        for (int i = 0; i < this.children.length; i++) {
            BaseValue child = this.children[i];
            // Null children stay null; every other child is copied through its own deepCopy.
            nestedCopies[i] = child != null ? child.deepCopy() : null;
        }
        return new ValueArray(nestedCopies);
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other.getClass().equals(ValueArray.class)) {
            return Arrays.equals(((ValueArray) other).children, this.children);
        }

        // Any other object is first converted with wrap, and is compared only if that conversion
        // yields a ValueArray.
        BaseValue invocation = wrap(other);
        if (invocation.getClass().equals(ValueArray.class)) {
            return Arrays.equals(((ValueArray) invocation).children, this.children);
        }
        return  false;
    }

    @Override
    public int hashCode() {
        // Element-wise deep hash of the children, offset by 623.
        return 623 + Arrays.deepHashCode(this.children);
    }

    
    @Override
    public void writeBody( Output output) throws IOException {

        var it = this.children;

        // The header takes 10 and the child count.
        output.writeHeader(10, it.length);

        for (var element : it) {
            var length = output.measure( element);
           output.writeLength(output.stream, length);
        }
    }


    @SuppressWarnings("unchecked") 
    @Override
    public int compareTo(Object other) {
        BaseValue otherNode = (BaseValue) other;
        Objects.requireNonNull(otherNode);
        if (otherNode == this) {
            return 0;
        } 
        else if (otherNode instanceof ValueArray) {
            var otherChildren = ((ValueArray) otherNode).children;
            if (otherChildren.length != this.children.length) {

                // Length decides first: a two-child array sorts before any three-child array.
                return Integer.compare(this.children.length, otherChildren.length);
            }

            var index = 0;
            while (index < this.children.length) {
                @SuppressWarnings("rawtypes")
                Comparable tmp = this.children[index];
                // Null children are replaced by ValueDefaults.NULL_VALUE before they are compared.
                Object oChild = (tmp == null ? ValueDefaults.NULL_VALUE : tmp);
                @SuppressWarnings("rawtypes")
                Comparable tmp1 = otherChildren[index];
                Object nChild = (tmp1 == null ? ValueDefaults.NULL_VALUE : tmp1);
                var cmp = ((Comparable) oChild).compareTo(nChild);
                // The first non-zero child comparison decides; if all children compare equal the
                // result is 0.
                if (cmp != 0) {
                    return cmp;
                }
                else index++;
            }
            return 0;
        }
        else return (ValueArray.class).getName()
                    .compareTo(other.getClass().getName());
    }   
}
