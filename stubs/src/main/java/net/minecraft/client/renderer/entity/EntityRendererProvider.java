// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

/** Builds the renderer of one entity type once the client's models are known. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(EntityRendererProvider.Context context);

    /** What a renderer may use while it is being built: the baked-layer source and the item resolver. */
    class Context {
        private final EntityModelSet modelSet;
        private final ItemModelResolver itemModelResolver;

        public Context(EntityModelSet modelSet, ItemModelResolver itemModelResolver) {
            this.modelSet = modelSet;
            this.itemModelResolver = itemModelResolver;
        }

        public EntityModelSet getModelSet() {
            return this.modelSet;
        }

        public ModelPart bakeLayer(ModelLayerLocation location) {
            return this.modelSet.bakeLayer(location);
        }

        public ItemModelResolver getItemModelResolver() {
            return this.itemModelResolver;
        }
    }
}
