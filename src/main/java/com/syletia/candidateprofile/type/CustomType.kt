/*
 * Declares a single constant, ID, whose a() override returns "ID".
 */
package com.syletia.candidateprofile.type

import d.b.a.h.p

enum class CustomType : p {
  ID {
      override fun a(): String = "ID"
  };
}
