// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.Pose;

/**
 * Unlike Minecraft, which registers every serializer under a numeric id, these serializers are
 * never registered.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> BYTE = EntityDataSerializer.forValueType(
            StreamCodec.<FriendlyByteBuf, Byte>of((buffer, value) -> buffer.writeByte(value), FriendlyByteBuf::readByte));
    public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.forValueType(ByteBufCodecs.FLOAT);
    public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.forValueType(ByteBufCodecs.BOOL);
    public static final EntityDataSerializer<Pose> POSE = EntityDataSerializer.forValueType(
            ByteBufCodecs.VAR_INT.map(id -> Pose.values()[id], Pose::ordinal));
}
