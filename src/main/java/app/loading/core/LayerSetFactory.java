/*
 * Supplies the empty TreeSet that LayerView uses as its layer collection, sorted by LayerOrder. A
 * TreeSet treats a comparison result of 0 as a duplicate, so two layers with the same zOrder
 * cannot both be held.
 */
package app.loading.core;

import h.i.b.c_2;
import h.i.b.d_2;

import java.util.TreeSet;

public final class LayerSetFactory extends d_2 implements h.i.a.a
{
    public static final LayerSetFactory INSTANCE;

    public LayerSetFactory() {
        super(0);
    }
    
    @Override
    public TreeSet<BaseLayer> a() {
        final LayerOrder comparator = LayerOrder.INSTANCE;
        // The elements array is empty, so the returned set starts with no layers.
        final BaseLayer[] elements = new BaseLayer[0];
        c_2.d(comparator, "comparator");
        c_2.d(elements, "elements");
        final TreeSet<BaseLayer> layers = new TreeSet<BaseLayer>(comparator);
        c_2.d(elements, "$this$toCollection");
        c_2.d(layers, "destination");
        return layers;
    }
    
    static {
        INSTANCE = new LayerSetFactory();
    }
}
