// Stand-in for the Minecraft server (host): the example start, loading the mod and playing one ability as a player would.
package net.minecraftforge.fml.loading;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen;
import xyz.pixelatedw.mineminenomi.screens.extra.CharacterCreatorSelectionMap;

public class StandInExample {

    // args: the ability's name (words), optionally the number of ticks to let pass (default 20),
    // optionally "--chat" and a line the player then types in chat
    public static void main(String[] args) {
        int ticks = 20;
        String chat = null;
        if (Arrays.asList(args).contains("--chat")) {
            int at = Arrays.asList(args).indexOf("--chat");
            chat = String.join(" ", Arrays.copyOfRange(args, at + 1, args.length));
            args = Arrays.copyOf(args, at);
        }
        String[] words = args;
        if (args.length > 1 && args[args.length - 1].matches("\\d+")) {
            ticks = Integer.parseInt(args[args.length - 1]);
            words = Arrays.copyOf(args, args.length - 1);
        }
        String name = String.join(" ", words);
        StandInLoader.load(Paths.get("run"));
        System.out.println("Loaded mods: " + StandInLoader.loadedMods());
        System.out.println("Renderers: " + RenderingRegistry.FACTORIES.keySet().stream().map(t -> t.getRegistryName().toString()).collect(Collectors.joining(", ")));
        // The client's particle manager is read in the same process as the server world made
        // below, which a dedicated Minecraft server, lacking client classes, cannot do.
        System.out.println("Particle factories: " + Minecraft.func_71410_x().field_71452_i.factories.keySet().stream().map(t -> t.getRegistryName().toString()).collect(Collectors.joining(", ")));
        new CharacterCreatorScreen();
        System.out.println("Character creator: styles " + Arrays.toString(CharacterCreatorScreen.getStyles()) + ", races " + Arrays.toString(CharacterCreatorScreen.getRaces())
                + ", selections " + CharacterCreatorSelectionMap.createSelectionMap().keySet());
        if (name.isEmpty())
            return;

        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Player");
        LivingEntity target = new LivingEntity(world);
        target.func_110148_a(Attributes.field_233818_a_).func_111128_a(200);
        target.func_70606_j(200);
        target.func_70107_b(0, 0, 2);
        world.func_217376_c(player);
        world.func_217376_c(target);

        AbilityCore<?> core = null;
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item instanceof AkumaNoMiItem)
                for (AbilityCore<?> c : ((AkumaNoMiItem) item).getAbilities())
                    if (core == null && c.getName().equalsIgnoreCase(name)) {
                        core = c;
                        System.out.println("The player eats the " + ((AkumaNoMiItem) item).getDevilFruitName());
                        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
                        player.useItem(Hand.MAIN_HAND);
                    }
        if (core == null) {
            for (ForgeRegistry<?> registry : ForgeRegistry.all())
                if (registry.getRegistrySuperType() == AbilityCore.class)
                    for (Object c : registry.getValues())
                        if (((AbilityCore<?>) c).getName().equalsIgnoreCase(name))
                            core = (AbilityCore<?>) c;
            if (core == null)
                throw new IllegalArgumentException("No ability named " + name);
            System.out.println("The player is given " + core.getName());
            AbilityDataCapability.get(player).addUnlockedAbility(core, AbilityUnlock.COMMAND);
            AbilityDataCapability.get(player).addEquippedAbility(core.createAbility());
        }

        IAbility ability = AbilityDataCapability.get(player).getEquippedAbility(core);
        System.out.println("The player uses " + core.getName());
        ability.use(player);
        if (ability instanceof PunchAbility2 || ((Ability) ability).getComponent(HitTriggerComponent.class).isPresent()) {
            System.out.println("The player hits the other entity");
            player.attack(target);
        }
        if (chat != null)
            System.out.println("The player types in chat: " + chat + (player.chat(chat) ? "" : " (the line is cancelled)"));
        for (int i = 0; i < ticks; i++)
            world.tick();
        System.out.println(ticks + " ticks later:");
        for (LivingEntity entity : new LivingEntity[] { player, target })
            System.out.printf("  %s: health %.1f/%.1f at %.1f %.1f %.1f, effects [%s]%n", entity == player ? "player" : "other entity", entity.func_110143_aJ(), entity.func_110138_aP(),
                    entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
                    entity.func_70651_bq().stream().map(StandInExample::effect).collect(Collectors.joining(", ")));
        System.out.println("  " + core.getName() + ": cooldown " + ((Ability) ability).getCooldownComponent().getCooldown() + " ticks left");
        System.out.println("  player holds " + player.func_184614_ca().func_77973_b().getRegistryName() + ", may fly: " + player.field_71075_bZ.field_75101_c
                + ", morph: " + (EntityStatsCapability.get(player).getMorph() == null ? "none" : EntityStatsCapability.get(player).getMorph().getRegistryName()));
        System.out.println("  player flying: " + player.field_71075_bZ.field_75100_b + ", messages: " + player.messages.stream().map(m -> m.getString()).collect(Collectors.toList()));
        System.out.println("  sounds: " + world.sounds.stream().map(s -> s.func_187503_a().toString()).collect(Collectors.toList()));
        System.out.println("  entities added: " + world.addedEntities.stream().filter(e -> e != player && e != target).map(StandInExample::entity).collect(Collectors.toList()));
    }

    private static String effect(EffectInstance effect) {
        return effect.func_188419_a().getRegistryName() + " " + effect.func_76458_c() + " for " + effect.func_76459_b();
    }

    private static String entity(Entity entity) {
        return entity.getClass().getSimpleName() + (entity.func_70089_S() ? " at " : " gone, last at ") + String.format("%.1f %.1f %.1f", entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }
}
