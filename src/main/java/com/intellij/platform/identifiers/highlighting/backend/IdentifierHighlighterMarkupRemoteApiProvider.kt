/*
 * Registers the identifier highlighting RPC interface with the backend, with
 * IdentifierHighlightingRemoteApiImpl as the object that serves its calls.
 */
package com.intellij.platform.identifiers.highlighting.backend

import com.intellij.platform.identifiers.highlighting.shared.IdentifierHighlightingRemoteApi
import com.intellij.platform.rpc.backend.RemoteApiProvider
import fleet.rpc.remoteApiDescriptor

private class IdentifierHighlighterMarkupRemoteApiProvider : RemoteApiProvider {
  override fun RemoteApiProvider.Sink.remoteApis() {
    remoteApi(remoteApiDescriptor<IdentifierHighlightingRemoteApi>()) {
      IdentifierHighlightingRemoteApiImpl()
    }
  }
}
