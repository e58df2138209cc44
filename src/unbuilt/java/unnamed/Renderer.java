/*
 * Readable and writable property that can also render a value onto a model node and return its
 * PropertySetter.
 */
package unnamed;

public interface Renderer extends ReadableProperty, MutableProperty {
    
    void render(Object obj, Object modelNode);
    
    PropertySetter getRenderer();

}
