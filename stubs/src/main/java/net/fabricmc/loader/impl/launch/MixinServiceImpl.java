// Stand-in for Fabric Loader's Mixin service (MixinServiceKnot): tells Mixin where class bytes come from, loads classes through the game loader and records which mixins were applied.
package net.fabricmc.loader.impl.launch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

public final class MixinServiceImpl extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IClassTracker, IMixinAuditTrail {
    /** Set by the launcher before Mixin starts: Mixin creates this service itself, through ServiceLoader. */
    private static GameClassLoader gameLoader;

    private final Set<String> invalidClasses = ConcurrentHashMap.newKeySet();
    /** Target class to "config:mixin" names: pending while the class is being transformed, applied once it is defined. */
    private final Map<String, Set<String>> pendingMixins = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> appliedMixins = new ConcurrentHashMap<>();
    /** Target class to mixins that failed on it (Mixin goes on without them when their config is not required). */
    private final Map<String, Set<String>> failedMixins = new ConcurrentHashMap<>();
    private IConsumer<MixinEnvironment.Phase> phaseControl;
    private IMixinTransformer transformer;

    static void useClassLoader(GameClassLoader loader) {
        gameLoader = loader;
    }

    /** Creates Mixin's transformer (MixinExtras needs it before it starts). */
    void createTransformer() {
        transformer = getInternal(IMixinTransformerFactory.class).createTransformer();
    }

    /** Moves Mixin to its DEFAULT phase, where the mod's configs live. */
    void enterDefaultPhase() {
        phaseControl.accept(MixinEnvironment.Phase.DEFAULT);
    }

    /** Applies the mixins to a class's bytes, or generates a class Mixin made up (bytes null); null if neither. */
    byte[] transform(String name, byte[] bytes) {
        if (bytes == null) {
            return transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
        }
        return transformer.transformClassBytes(name, name, bytes);
    }

    /** Called once the game loader defined a class: the mixins Mixin applied to it without error now count as applied. */
    void classDefined(String name) {
        Set<String> pending = pendingMixins.remove(name);
        Set<String> failed = failedMixins.remove(name);
        if (pending != null) {
            if (failed != null) {
                pending.removeAll(failed);
            }
            appliedMixins.put(name, pending);
        }
    }

    /** The "config:mixin" names applied to a defined class. */
    public Set<String> getAppliedMixins(String className) {
        return appliedMixins.getOrDefault(className, Set.of());
    }

    boolean isInvalid(String name) {
        return invalidClasses.contains(name);
    }

    private static String dotted(String name) {
        return name.replace('/', '.');
    }

    /** Registered with Mixin (which creates it by name): hears of every mixin that failed to apply. */
    public static final class FailedMixinRecorder implements IMixinErrorHandler {
        @Override
        public ErrorAction onPrepareError(IMixinConfig config, Throwable error, IMixinInfo mixin, ErrorAction action) {
            return action;
        }

        @Override
        public ErrorAction onApplyError(String targetClassName, Throwable error, IMixinInfo mixin, ErrorAction action) {
            MixinServiceImpl service = (MixinServiceImpl) MixinService.getService();
            String key = mixin.getConfig().getName() + ":" + mixin.getName();
            service.failedMixins.computeIfAbsent(dotted(targetClassName), name -> ConcurrentHashMap.newKeySet()).add(key);
            return action;
        }
    }

    // IMixinService

    @Override
    public String getName() {
        return "GameLauncher";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        phaseControl = phaseConsumer;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null; // no other class transformers run in this launcher
    }

    @Override
    public IClassTracker getClassTracker() {
        return this;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return this;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        // Empty here; Fabric's MixinServiceKnot lists Mixin's default platform agent.
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return MixinServiceImpl.class.getClassLoader().getResourceAsStream(name);
    }

    @Override
    protected ILogger createLogger(String name) {
        return new Slf4jMixinLogger(name);
    }

    // IClassProvider

    @Override
    @Deprecated
    public URL[] getClassPath() {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            try {
                urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
        return urls.toArray(new URL[0]);
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(dotted(name), true, gameLoader);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(dotted(name), initialize, gameLoader);
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(dotted(name), initialize, MixinServiceImpl.class.getClassLoader());
    }

    // IClassBytecodeProvider

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        // No other transformers exist here, so runTransformers changes nothing: Mixin gets the class path bytes.
        byte[] bytes = gameLoader.readClassBytes(dotted(name));
        if (bytes == null) {
            throw new ClassNotFoundException(dotted(name));
        }
        int major = (bytes[6] & 0xFF) << 8 | (bytes[7] & 0xFF);
        if (major > Opcodes.V21) {
            // The running JDK's own classes can be newer than the bundled ASM reads; Mixin only inspects
            // their members and hierarchy, which the version number does not change.
            bytes[6] = (byte) (Opcodes.V21 >>> 8);
            bytes[7] = (byte) Opcodes.V21;
        }
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, readerFlags);
        return node;
    }

    // IClassTracker

    @Override
    public void registerInvalidClass(String name) {
        invalidClasses.add(dotted(name));
    }

    @Override
    public boolean isClassLoaded(String name) {
        return gameLoader.isLoaded(dotted(name));
    }

    @Override
    public String getClassRestrictions(String name) {
        return GameClassLoader.isGameClass(dotted(name)) ? "" : "PACKAGE_CLASSLOADER_EXCLUSION";
    }

    // IMixinAuditTrail

    @Override
    public void onApply(String className, String mixinName) {
        // mixinName reads "<config>:<mixin> from mod <id>".
        int end = mixinName.indexOf(" from mod ");
        String mixin = end < 0 ? mixinName : mixinName.substring(0, end);
        pendingMixins.computeIfAbsent(dotted(className), key -> ConcurrentHashMap.newKeySet()).add(mixin);
    }

    @Override
    public void onPostProcess(String className) {
        // Reported only for classes Mixin passes through untouched; nothing to record.
    }

    @Override
    public void onGenerate(String className, String generatorName) {
        // Generated classes are defined by the game loader like any other; nothing more to record.
    }
}
