package com.drarivex.tricky_trials.utils;

import com.drarivex.tricky_trials.TestWorld;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.core.ClientAsset;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Builds renderers as the client does: vanilla layers plus the mod's registered ones, baked on demand. */
public final class TestClient {
    private TestClient() {
    }

    public static EntityModelSet models() {
        // A mutable copy of the vanilla roots. The mod's layers go in afterwards, so a mod layer
        // at a vanilla location replaces the vanilla one. Every supplier is called here.
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>(LayerDefinitions.createRoots());
        TestWorld.mod().layerDefinitions.getLayerDefinitions().forEach((k, v) -> roots.put(k, v.get()));
        return new EntityModelSet(roots);
    }

    public static EntityRendererProvider.Context context() {
        // Builds a new model set on each call.
        return new EntityRendererProvider.Context(models(), new ItemModelResolver());
    }

    /** The renderer the mod registered for this entity type, built from the baked layers. */
    @SuppressWarnings("unchecked")
    public static <R extends EntityRenderer<?, ?>> R renderer(EntityType<?> type) {
        // Fails with NullPointerException if the mod registered no renderer for the type. R is
        // unchecked, so a wrong type only fails at the caller.
        return (R) TestWorld.mod().renderers.getRenderers().get(type).create(context());
    }

    /** The texture a variant asset named tricky_trials:test/NAME points to. */
    public static ClientAsset.ResourceTexture asset(String name) {
        return new ClientAsset.ResourceTexture(Identifier.fromNamespaceAndPath("tricky_trials", "test/" + name));
    }

    public static Identifier texture(String name) {
        return asset(name).texturePath();
    }

    /** Gives the entity this variant, as a spawn egg carrying the variant component would. */
    public static <V> void setVariant(Entity entity, Supplier<DataComponentType<Holder<V>>> component, V variant) {
        // The brick only carries the component; the component is what gets applied.
        ItemStack egg = new ItemStack(Items.BRICK);
        egg.set(component.get(), Holder.direct(variant));
        entity.applyComponentsFromItemStack(egg);
    }

    /** Submits the state as a frame would; returns what was submitted. */
    public static <T extends Entity, S extends EntityRenderState> SubmitNodeCollector submit(EntityRenderer<T, S> renderer, S state) {
        // A fresh collector per call holds only this state's submissions.
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        return collector;
    }
}
