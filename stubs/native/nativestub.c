/*
 * Stand-in for the app's two native libraries, libsandeepkumar.so and libnativebridge.so: this
 * one source is built as both. The real libraries hold the app's URLs, keys and words; their
 * values are not to be had. Here every native getter the app declares returns the setting named
 * "Class.method" from the settings file that the environment variable PRIRITRO_SETTINGS names
 * (stubs/settings.properties: values of ours, pointing at the stand-in server on 127.0.0.1), or
 * null when the setting is absent.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *key) {
    const char *path = getenv("PRIRITRO_SETTINGS");
    FILE *file = path ? fopen(path, "r") : NULL;
    if (file == NULL) {
        return NULL;
    }
    char line[4096];
    size_t length = strlen(key);
    jstring value = NULL;
    while (fgets(line, sizeof line, file) != NULL) {
        if (strncmp(line, key, length) == 0 && line[length] == '=') {
            line[strcspn(line, "\r\n")] = '\0';
            value = (*env)->NewStringUTF(env, line + length + 1);
            break;
        }
    }
    fclose(file);
    return value;
}

#define GETTER(cls, method) \
    JNIEXPORT jstring JNICALL Java_com_priritro_sandeep_##cls##_##method(JNIEnv *env, jobject self) { \
        return setting(env, #cls "." #method); \
    }

GETTER(AccDeleteA, getLolUrl)
GETTER(AccDeleteA, getUAA)
GETTER(AccDeleteA, getSomeMoreA)
GETTER(AccDeleteA, getCertA)
GETTER(AccDeleteA, getCertB)

GETTER(AccDeleteB, getSyCouUrl)
GETTER(AccDeleteB, getUserAgentTTB)
GETTER(AccDeleteB, getSomeMoreA)
GETTER(AccDeleteB, getLolUrl)
GETTER(AccDeleteB, getUserAgentTTA)
GETTER(AccDeleteB, getSenB)
GETTER(AccDeleteB, getSenC)
GETTER(AccDeleteB, getSenE)
GETTER(AccDeleteB, getSenF)
GETTER(AccDeleteB, getSenH)
GETTER(AccDeleteB, getPullA)
GETTER(AccDeleteB, getPullB)
GETTER(AccDeleteB, getPullC)
GETTER(AccDeleteB, getCertA)
GETTER(AccDeleteB, getCertB)

GETTER(AccDeleteC, getSomeMoreA)
GETTER(AccDeleteC, getSomeMoreB)
GETTER(AccDeleteC, getSomeMoreC)
GETTER(AccDeleteC, getSomeMoreD)
GETTER(AccDeleteC, getSomeMoreE)
GETTER(AccDeleteC, getSomeMoreF)
GETTER(AccDeleteC, getSomeMoreG)
GETTER(AccDeleteC, getSomeMoreH)
GETTER(AccDeleteC, getSomeMoreI)
GETTER(AccDeleteC, getSomeMoreJ)

GETTER(ActivateAccA, getSomeMoreA)
GETTER(ActivateAccA, getSomeMoreB)
GETTER(ActivateAccA, getSomeMoreC)
GETTER(ActivateAccA, getSomeMoreD)
GETTER(ActivateAccA, getSomeMoreE)
GETTER(ActivateAccA, getSomeMoreF)
GETTER(ActivateAccA, getSomeMoreG)
GETTER(ActivateAccA, getSomeMoreH)
GETTER(ActivateAccA, getSomeMoreI)
GETTER(ActivateAccA, getSomeMoreJ)

GETTER(ActivateAccB, getLolUrl)
GETTER(ActivateAccB, getUserAgentTTA)
GETTER(ActivateAccB, getSenA)
GETTER(ActivateAccB, getSenB)
GETTER(ActivateAccB, getPullA)
GETTER(ActivateAccB, getPullB)
GETTER(ActivateAccB, getSomeMoreA)
GETTER(ActivateAccB, getSomeMoreB)
GETTER(ActivateAccB, getSomeMoreC)
GETTER(ActivateAccB, getSomeMoreD)
GETTER(ActivateAccB, getSomeMoreE)
GETTER(ActivateAccB, getSomeMoreF)
GETTER(ActivateAccB, getSomeMoreG)
GETTER(ActivateAccB, getSomeMoreH)
GETTER(ActivateAccB, getSomeMoreI)
GETTER(ActivateAccB, getSomeMoreJ)
GETTER(ActivateAccB, getCertA)
GETTER(ActivateAccB, getCertB)

GETTER(ActivateAccLink, getLolUrl)
GETTER(ActivateAccLink, getUAA)
GETTER(ActivateAccLink, getCertA)
GETTER(ActivateAccLink, getCertB)
GETTER(ActivateAccLink, getSomeMoreA)

GETTER(BooksMainUI, getPlayStWebview)

GETTER(FifthActivity, getUserAgentTTB)
GETTER(FifthActivity, getUserAgentTTC)
GETTER(FifthActivity, getCertA)
GETTER(FifthActivity, getCertB)
GETTER(FifthActivity, getSomeMoreA)
GETTER(FifthActivity, getSenA)
GETTER(FifthActivity, getSenB)
GETTER(FifthActivity, getParAK)
GETTER(FifthActivity, getTempUrlA)
GETTER(FifthActivity, getDescrUrl)

GETTER(FourthActivity, getHA)
GETTER(FourthActivity, getHB)
GETTER(FourthActivity, getSenC)
GETTER(FourthActivity, getOfficialSite)
GETTER(FourthActivity, getMailUrl)
GETTER(FourthActivity, getSyCouUrl)
GETTER(FourthActivity, getSyPdfUrl)
GETTER(FourthActivity, getSyPdfMain)
GETTER(FourthActivity, getLolUrl)
GETTER(FourthActivity, getSenA)
GETTER(FourthActivity, getSenB)
GETTER(FourthActivity, getParAK)
GETTER(FourthActivity, getParBK)
GETTER(FourthActivity, getCertA)
GETTER(FourthActivity, getCertB)
GETTER(FourthActivity, getUserAgentTTA)
GETTER(FourthActivity, getUserAgentTTB)
GETTER(FourthActivity, getUserAgentTTC)

GETTER(FullBViewer, getPlayStWebview)

GETTER(GetHelpPDF, getPlayStWebview)
GETTER(GetHelpPDF, getCalURL)

GETTER(HostAliveCheck, getHostUrl)

GETTER(MainActivity, getLolUrl)
GETTER(MainActivity, getHA)
GETTER(MainActivity, getHB)
GETTER(MainActivity, getUAA)

GETTER(OldSyllabusViewer, getPlayStWebview)

GETTER(PUCalendar, getPlayStWebview)
GETTER(PUCalendar, getCalURL)

GETTER(PrivacyTermsActivity, getSandeepSite)
GETTER(PrivacyTermsActivity, getPPUrl)
GETTER(PrivacyTermsActivity, getTCUrl)

GETTER(QuickBPrvViewer, getPlayStWebview)

GETTER(SecondActivity, getCertA)
GETTER(SecondActivity, getSenA)
GETTER(SecondActivity, getSenB)
GETTER(SecondActivity, getSenC)
GETTER(SecondActivity, getSenD)
GETTER(SecondActivity, getSenE)
GETTER(SecondActivity, getSenF)
GETTER(SecondActivity, getSenG)
GETTER(SecondActivity, getSenH)
GETTER(SecondActivity, getSenI)
GETTER(SecondActivity, getSenJ)
GETTER(SecondActivity, getParAK)
GETTER(SecondActivity, getParBK)
GETTER(SecondActivity, getSPrefK)
GETTER(SecondActivity, getHA)
GETTER(SecondActivity, getHB)
GETTER(SecondActivity, getSyCouUrl)
GETTER(SecondActivity, getSyPdfUrl)
GETTER(SecondActivity, getSyPdfMain)
GETTER(SecondActivity, getMailUrl)
GETTER(SecondActivity, getOfficialSite)
GETTER(SecondActivity, getOldSyUrl)
GETTER(SecondActivity, getWikiLink)
GETTER(SecondActivity, getLolUrl)
GETTER(SecondActivity, getCertB)
GETTER(SecondActivity, getUserAgentTTA)
GETTER(SecondActivity, getUserAgentTTB)
GETTER(SecondActivity, getUserAgentTTC)
GETTER(SecondActivity, getUserAgentTTD)
GETTER(SecondActivity, getNA)
GETTER(SecondActivity, getNB)
GETTER(SecondActivity, getOfficeMob)
GETTER(SecondActivity, getMapUrl)
GETTER(SecondActivity, getLolUrlB)

GETTER(SignUp, getUserAgentTTA)
GETTER(SignUp, getLolUrl)
GETTER(SignUp, getUserAgentTTB)
GETTER(SignUp, getSyCouUrl)
GETTER(SignUp, getSenA)
GETTER(SignUp, getSenB)
GETTER(SignUp, getSenC)
GETTER(SignUp, getSenD)
GETTER(SignUp, getSenE)
GETTER(SignUp, getSenF)
GETTER(SignUp, getSenG)
GETTER(SignUp, getSenH)
GETTER(SignUp, getSomeMoreA)
GETTER(SignUp, getSomeMoreB)
GETTER(SignUp, getPullA)
GETTER(SignUp, getPullB)
GETTER(SignUp, getPullC)
GETTER(SignUp, getPullD)
GETTER(SignUp, getCertA)
GETTER(SignUp, getCertB)

GETTER(SignUpA, getUAA)
GETTER(SignUpA, getLolUrl)
GETTER(SignUpA, getSomeMoreA)
GETTER(SignUpA, getCertA)
GETTER(SignUpA, getCertB)

GETTER(SixthActivity, getInUrl)
GETTER(SixthActivity, getUserAgentTTB)
GETTER(SixthActivity, getSenA)
GETTER(SixthActivity, getSenB)
GETTER(SixthActivity, getSenC)
GETTER(SixthActivity, getSenD)
GETTER(SixthActivity, getSenE)
GETTER(SixthActivity, getSenF)
GETTER(SixthActivity, getCertA)
GETTER(SixthActivity, getCertB)
GETTER(SixthActivity, getThumbPart)
GETTER(SixthActivity, getQ)
GETTER(SixthActivity, getF)

GETTER(SyllabusViewer, getPlayStWebview)

GETTER(ThirdActivity, getOfficialSite)
GETTER(ThirdActivity, getLogin)
GETTER(ThirdActivity, getSomeMoreA)
GETTER(ThirdActivity, getSomeMoreB)
GETTER(ThirdActivity, getSomeMoreC)
GETTER(ThirdActivity, getSomeMoreD)
GETTER(ThirdActivity, getSomeMoreE)
GETTER(ThirdActivity, getSomeMoreF)
GETTER(ThirdActivity, getSomeMoreG)
GETTER(ThirdActivity, getSomeMoreH)
GETTER(ThirdActivity, getSomeMoreI)

GETTER(UnAppActivity, getPlayStoreUrl)
GETTER(UnAppActivity, getSandeepSite)

GETTER(UpdateAppActivity, getPlayStoreUrl)
GETTER(UpdateAppActivity, getSandeepSite)
