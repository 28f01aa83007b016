// Stand-in for the remote development server's patch engine.
package com.jetbrains.rdserver.requests

suspend fun awaitPatchEngine() {}
