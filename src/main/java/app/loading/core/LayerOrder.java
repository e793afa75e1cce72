/*
 * Orders layers by ascending zOrder, so lower values are drawn first and higher ones end up on
 * top; equal zOrders compare as 0.
 */
package app.loading.core;

import java.util.Comparator;

public final class LayerOrder implements Comparator<BaseLayer>
{
    public static final LayerOrder INSTANCE;
    
    @Override
    public final int compare(final BaseLayer baseLayer, final BaseLayer baseLayer2) {
        return baseLayer.zOrder() - baseLayer2.zOrder();
    }
    
    static {
        INSTANCE = new LayerOrder();
    }
}
