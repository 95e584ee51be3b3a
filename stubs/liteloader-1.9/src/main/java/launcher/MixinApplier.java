// Stand-in for the Mixin subsystem that LiteLoader 1.9 runs: reads the mixin configs a litemod.json names and merges
// each mixin into its target class before the game loads that class. Only what this project's mixins use: the
// mixin's interfaces and its own (non-@Shadow, non-constructor) methods are copied into the target, with references
// to the mixin class pointed at the target.
package launcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class MixinApplier {
	private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
	private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";

	private MixinApplier() {
	}

	/** Applies every mixin of a config; returns the names of the classes changed. */
	static List<String> applyConfig(String configName, Class<?> anchor) throws Exception {
		JsonObject config;
		InputStream in = resource(configName);
		try {
			config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} finally {
			in.close();
		}
		String pkg = config.get("package").getAsString();
		List<String> changed = new ArrayList<String>();
		// Only the "package", "mixins" and "client" keys are read; unlike Mixin, the "server"
		// list, refmaps and every other config key are ignored.
		for (String key : Arrays.asList("mixins", "client")) {
			JsonArray list = config.has(key) ? config.getAsJsonArray(key) : new JsonArray();
			for (JsonElement name : list) {
				changed.addAll(apply(pkg + "." + name.getAsString(), anchor));
			}
		}
		return changed;
	}

	private static List<String> apply(String mixinName, Class<?> anchor) throws Exception {
		byte[] mixinBytes = read(mixinName.replace('.', '/') + ".class");
		final List<String> targets = new ArrayList<String>();
		new ClassReader(mixinBytes).accept(new ClassVisitor(Opcodes.ASM9) {
			@Override
			public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
				if (!MIXIN.equals(desc)) {
					return null;
				}
				return new AnnotationVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitArray(String name) {
						return new AnnotationVisitor(Opcodes.ASM9) {
							@Override
							public void visit(String n, Object value) {
								if (value instanceof Type) {
									targets.add(((Type) value).getInternalName());
								}
							}
						};
					}
				};
			}
		}, ClassReader.SKIP_CODE);
		for (String target : targets) {
			byte[] merged = merge(read(target + ".class"), mixinBytes, mixinName.replace('.', '/'), target);
			define(anchor, merged);
			System.out.println("[loader] mixin " + mixinName + " applied to " + target.replace('/', '.'));
		}
		return targets;
	}

	/** The target with the mixin's interfaces and own methods added. */
	static byte[] merge(byte[] targetBytes, byte[] mixinBytes, final String mixin, final String target) {
		ClassReader mixinReader = new ClassReader(mixinBytes);
		final Set<String> interfaces = new LinkedHashSet<String>(Arrays.asList(mixinReader.getInterfaces()));
		ClassReader targetReader = new ClassReader(targetBytes);
		final ClassWriter writer = new ClassWriter(targetReader, 0);
		targetReader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] itfs) {
				interfaces.addAll(Arrays.asList(itfs));
				super.visit(version, access, name, null, superName, interfaces.toArray(new String[0]));
			}
		}, 0);
		mixinReader.accept(new ClassVisitor(Opcodes.ASM9) {
			@Override
			public MethodVisitor visitMethod(final int access, final String name, final String desc, String signature, String[] exceptions) {
				// Unlike Mixin, the mixin's fields are never copied, and annotations such as
				// @Inject or @Overwrite are carried over as plain annotations rather than woven
				// in.
				if (name.equals("<init>") || (access & Opcodes.ACC_ABSTRACT) != 0) {
					return null;
				}
				final MethodVisitor out = writer.visitMethod(access, name, desc, null, exceptions);
				return new MethodVisitor(Opcodes.ASM9, out) {
					@Override
					public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
						if (SHADOW.equals(annotation)) {
							// A @Shadow method with a body throws here, whereas Mixin accepts one
							// and discards the body.
							throw new IllegalStateException("@Shadow on a method with a body: " + mixin + "." + name);
						}
						return super.visitAnnotation(annotation, visible);
					}

					@Override
					public void visitMethodInsn(int opcode, String owner, String n, String d, boolean itf) {
						super.visitMethodInsn(opcode, owner.equals(mixin) ? target : owner, n, d, itf);
					}

					@Override
					public void visitFieldInsn(int opcode, String owner, String n, String d) {
						super.visitFieldInsn(opcode, owner.equals(mixin) ? target : owner, n, d);
					}

					@Override
					public void visitTypeInsn(int opcode, String type) {
						super.visitTypeInsn(opcode, type.equals(mixin) ? target : type);
					}

					@Override
					public void visitFrame(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
						super.visitFrame(type, numLocal, map(local), numStack, map(stack));
					}

					private Object[] map(Object[] types) {
						Object[] mapped = types == null ? null : types.clone();
						for (int i = 0; mapped != null && i < mapped.length; i++) {
							if (mixin.equals(mapped[i])) {
								mapped[i] = target;
							}
						}
						return mapped;
					}

					@Override
					public void visitLocalVariable(String n, String d, String s, org.objectweb.asm.Label start, org.objectweb.asm.Label end, int index) {
						super.visitLocalVariable(n, d.equals("L" + mixin + ";") ? "L" + target + ";" : d, null, start, end, index);
					}
				};
			}
		}, 0);
		return writer.toByteArray();
	}

	/** Defines the class in the anchor's class loader and package, before anything loads it from the jar. */
	private static void define(Class<?> anchor, byte[] bytes) throws Exception {
		Method privateLookupIn = MethodHandles.class.getMethod("privateLookupIn", Class.class, MethodHandles.Lookup.class);
		Object lookup = privateLookupIn.invoke(null, anchor, MethodHandles.lookup());
		MethodHandles.Lookup.class.getMethod("defineClass", byte[].class).invoke(lookup, (Object) bytes);
	}

	private static InputStream resource(String name) throws IOException {
		InputStream in = MixinApplier.class.getClassLoader().getResourceAsStream(name);
		if (in == null) {
			throw new IOException("resource not found: " + name);
		}
		return in;
	}

	private static byte[] read(String name) throws IOException {
		InputStream in = resource(name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
