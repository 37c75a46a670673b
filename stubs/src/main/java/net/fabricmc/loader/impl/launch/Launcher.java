// Stand-in for Fabric Loader's Knot launcher: reads the mods, starts Mixin and MixinExtras, then runs the game's Main through the transforming class loader.
package net.fabricmc.loader.impl.launch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.service.MixinService;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Throwable {
        ClassLoader classPath = Launcher.class.getClassLoader();
        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        loader.loadMods(classPath);

        GameClassLoader gameLoader = new GameClassLoader(classPath);
        loader.setGameClassLoader(gameLoader);
        MixinServiceImpl.useClassLoader(gameLoader);

        // The mod is built against intermediary names already: no refmap, nothing to remap.
        System.setProperty("mixin.env.disableRefMap", "true");
        MixinBootstrap.init();
        // A singleplayer client runs both sides in one process, so "client" mixins apply as well.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinServiceImpl service = (MixinServiceImpl) MixinService.getService();
        service.createTransformer();
        MixinExtrasBootstrap.init();
        for (FabricLoaderImpl.Mod mod : loader.getMods()) {
            for (String configName : mod.mixinConfigs()) {
                Mixins.addConfiguration(configName);
                for (Config config : Mixins.getConfigs()) {
                    IMixinConfig mixinConfig = config.getConfig();
                    if (config.getName().equals(configName) && !mixinConfig.hasDecoration(FabricUtil.KEY_MOD_ID)) {
                        mixinConfig.decorate(FabricUtil.KEY_MOD_ID, mod.id());
                    }
                }
            }
        }
        Mixins.registerErrorHandlerClass(MixinServiceImpl.FailedMixinRecorder.class.getName());
        service.enterDefaultPhase();
        gameLoader.setMixinService(service);

        Thread.currentThread().setContextClassLoader(gameLoader);
        Method main = gameLoader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
