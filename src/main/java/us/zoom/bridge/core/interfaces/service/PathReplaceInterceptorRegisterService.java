package us.zoom.bridge.core.interfaces.service;

import java.util.Map;

import us.zoom.proguard.PathReplaceInterceptor;

/**
 * A routed service that lets the router send one page path to another: it adds its interceptors to the router's
 * map, keyed by the path they watch.
 */
public interface PathReplaceInterceptorRegisterService {
    void registerPathReplaceInterceptor(Map<String, PathReplaceInterceptor> pathReplaceInterceptorMap);
}
