package com.drarivex.tricky_trials.common.entity.renderer;

import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.world.entity.monster.zombie.Zombie;

/**
 * Base of the mod's zombie renderers. It is the vanilla zombie renderer (adult and baby humanoid
 * models, armor layer, shaking while converting); subclasses supply the render state, its
 * extraction and the texture.
 */
public abstract class TTAbstractZombieRenderer<T extends Zombie, S extends ZombieRenderState, M extends ZombieModel<S>> extends AbstractZombieRenderer<T, S, M> {
    /**
     * Adult, baby and both armor sets share the model type M, so one zombie model class can fill
     * all four.
     */
    protected TTAbstractZombieRenderer(EntityRendererProvider.Context context, M adultModel, M babyModel, ArmorModelSet<M> armorModels, ArmorModelSet<M> babyArmorModels) {
        super(context, adultModel, babyModel, armorModels, babyArmorModels);
    }
}
