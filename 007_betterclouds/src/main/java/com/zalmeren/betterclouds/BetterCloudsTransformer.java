/*
 * Registers two LiteLoader events and routes each one to a static listener in LiteModBetterClouds.
 * The first fires at the head of the cloud render check method. The second fires inside
 * renderWorld, just before the profiler enters its hand section.
 */
package com.zalmeren.betterclouds;

import com.mumfrey.liteloader.core.runtime.Obf;
import com.mumfrey.liteloader.transformers.event.Event;
import com.mumfrey.liteloader.transformers.event.EventInjectionTransformer;
import com.mumfrey.liteloader.transformers.event.MethodInfo;
import com.mumfrey.liteloader.transformers.event.inject.BeforeStringInvoke;
import com.mumfrey.liteloader.transformers.event.inject.MethodHead;

public class BetterCloudsTransformer extends EventInjectionTransformer {

    @Override
    protected void addEvents() {
        // The true flag creates the event as cancellable, which the renderCloudsCheck listener
        // relies on when it calls eventInfo.cancel().
        Event renderCloudsEvent = Event.getOrCreate("renderClouds", true);

        // The target is identified by owner, name and descriptor: a void return with RenderGlobal
        // and float parameters.
        MethodInfo renderCloudsCheckMethod = new MethodInfo(BetterCloudsObfuscationTable.EntityRenderer, BetterCloudsObfuscationTable.renderCloudsCheck, void.class, new Object[] { BetterCloudsObfuscationTable.RenderGlobal, float.class });

        // Injecting at the head lets a cancelling listener stop the call before any of its body
        // runs.
        MethodHead methodHead = new MethodHead();

        this.addEvent(renderCloudsEvent, renderCloudsCheckMethod, methodHead);

        // Listeners are named by class and method strings, so renaming LiteModBetterClouds or its
        // handlers means updating these strings.
        renderCloudsEvent.addListener(new MethodInfo("com.zalmeren.betterclouds.LiteModBetterClouds", "renderCloudsCheck"));

        Event preRenderHandEvent = Event.getOrCreate("preRenderHand", true);

        MethodInfo renderWorldMethod = new MethodInfo(BetterCloudsObfuscationTable.EntityRenderer, BetterCloudsObfuscationTable.renderWorld, void.class, new Object[] { float.class, long.class });

        // Describes the profiler call whose string argument marks where the second event is
        // injected.
        MethodInfo endStartSectionMethod = new MethodInfo(Obf.Profiler, Obf.endStartSection, void.class, new Object[] { String.class });

        // Inject just before the profiler switches to the "hand" section
        BeforeStringInvoke beforeStringInvoke = new BeforeStringInvoke("hand", endStartSectionMethod);

        this.addEvent(preRenderHandEvent, renderWorldMethod, beforeStringInvoke);

        preRenderHandEvent.addListener(new MethodInfo("com.zalmeren.betterclouds.LiteModBetterClouds", "preRenderHand"));
    }

}
