package pl.velvolin.activities

import androidx.appcompat.app.AppCompatActivity

/** The legacy screens' base activity. */
abstract class OlxActivity : AppCompatActivity()
