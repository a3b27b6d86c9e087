/*
 * Adds nothing to FileAndTextProcessor; all behavior is inherited unchanged.
 */
package us.zoom.zmsg.message.send.processor

import us.zoom.proguard.RequestEmitter

class FileAndTextProcessorVariantA(emitter: RequestEmitter) : FileAndTextProcessor(emitter)
