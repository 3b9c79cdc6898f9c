/*
 * Shows CpBasicDataViewCard with the mock input in a 400dp-wide preview, giving it an empty
 * trailing lambda.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.cpbasicdata

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.applyform.impl.applyform.utils.mock.ApplyFormMock

@Preview(showBackground = true, widthDp = 400)
@Composable
fun CpBasicInfoViewCardPreview1() {
    CpBasicDataViewCard(ApplyFormMock.cpBasicInfoInputMock) {}
}
