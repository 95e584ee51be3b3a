/*
 * Lets clouds be drawn before the hand while minecraft.h.t is below cloudHeight. At that point the
 * normal cloud render check is cancelled, and preRenderHand invokes the same method by reflection
 * with cancelClouds cleared, so that one call is allowed through. init must run before the static
 * handlers, since they reach all state through instance.
 */
package com.zalmeren.betterclouds;

import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.transformers.event.EventInfo;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.bao;
import unnamed.blt;
import unnamed.bma;

public class LiteModBetterClouds implements InitCompleteListener {

	public static LiteModBetterClouds instance;
	bao minecraft;
	private long lastTick = 0;
	Method renderCloudsCheck = null;
	float ofCloudsHeight = 0;
	double cloudHeight = 128D;
	/**
	 * Stays true except during preRenderHand's own reflected call, which would otherwise cancel
	 * itself.
	 */
	private boolean cancelClouds = true;

	public String getName() {
		return "BetterClouds";
	}

	public String getVersion() {
		return "1.0.1";
	}

	public void init(File configPath) {
		instance = this;
	}

	@Override
	public void onInitCompleted(bao minecraft, LiteLoader loader) {
		this.minecraft = minecraft;
		Class[] argClasses = new Class[] { bma.class, float.class };
		renderCloudsCheck = getMethod(blt.class, BetterCloudsObfuscationTable.renderCloudsCheck, argClasses);
		Object ofCloudsHeightObj = ReflectionUtils.getFieldValueByName(minecraft.u, "ofCloudsHeight");
		if (ofCloudsHeightObj != null) {
			ofCloudsHeight = (Float) ofCloudsHeightObj;
		}
		// The float product is widened to double: for example, ofCloudsHeight 0.5 gives 128 + 64 =
		// 192, and a missing field leaves 128.
		cloudHeight = 128D + ofCloudsHeight*128F;
		System.out.println("inited better clouds");
	}

	// Tries each of the obfuscation names in turn
	private Method getMethod(Class<blt> containingClass, BetterCloudsObfuscationTable obf, Class[] argClasses) {
		Method method = null;
		// Walks Obf's three names in order; the first name that getDeclaredMethod finds on blt
		// with these exact argument types wins.
		for (int t = 0; t <= 2; t++) {
			try {
				method = containingClass.getDeclaredMethod(obf.names[t], argClasses);
				method.setAccessible(true);
				return method;
			} catch (NoSuchMethodException e1) {

			} catch (SecurityException e1) {
				
			}
		}
		return null;
	}

	public void upgradeSettings(String version, File configPath, File oldConfigPath) {
	}

	public void onTick(bao minecraft, float partialTicks, boolean inGame, boolean clock) {
	}

	// Below the cloud layer, draw the clouds here instead so they render before the hand
	public static void preRenderHand(EventInfo<blt> eventInfo, float partialTicks, long time) {
		if (instance.minecraft.h.t < instance.cloudHeight) {
			// Clears the flag so renderCloudsCheck, which fires at the head of the reflected call,
			// does not cancel it.
			instance.cancelClouds = false;
			if (instance.renderCloudsCheck != null) {
				try {
					instance.renderCloudsCheck.invoke(instance.minecraft.p, instance.minecraft.g, partialTicks);
				} catch (Exception e) { }
			}
			// Restores the flag so later calls are cancelled again while below cloudHeight.
			instance.cancelClouds = true;
		}
	}

	public static void renderCloudsCheck(EventInfo<blt> eventInfo, bma renderGlobal, float partialTicks) {
		// Above cloudHeight, clouds always render normally.
		if (instance.minecraft.h.t < instance.cloudHeight && instance.cancelClouds) {
			eventInfo.cancel();
		}
	}

	public static void preGetWorldHasVoidParticles(EventInfo<blt> e, int cloudTickCounter, float partialTicks) {
	}

}
