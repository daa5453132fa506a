/*
 * Stand-in for the Proteax desktop native library (libPrtxDsk), which can't be had here.
 * It holds only the natives that ProteaxDesktop calls, and reads a PLN entry of the form
 * N-terminus-residues-C-terminus, a residue being a one-letter code or a [name].
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define SUCCESS 0
#define ERROR 1

static char error_message[256];

static int fail(const char *message, const char *detail)
{
    snprintf(error_message, sizeof error_message, "%s '%s'", message, detail);
    return ERROR;
}

/* Atom position in the backbone zigzag; out moves a substituent away from it. */
static int atom_x(int k) { return 36 + 16 * k; }
static int atom_y(int k, int out) { return 240 + ((k & 1) ? -1 : 1) * (8 + out); }

static int protein_func(const char *pln, const char *func, char **result)
{
    const char *first = strchr(pln, '-'), *last = strrchr(pln, '-'), *p;
    size_t length = strlen(pln);
    const char *names[length + 1];
    int lens[length + 1], n = 0, i, nterm = first - pln;
    size_t size;
    FILE *f;

    if( first == NULL || first == last )
        return fail("Expected N-terminus-residues-C-terminus in", pln);
    for( p = first + 1; p < last; n++ )
    {
        if( *p == '[' )
        {
            const char *end = memchr(p, ']', last - p);
            if( end == NULL )
                return fail("Missing ']' in", pln);
            if( end == p + 1 )
                return fail("Empty residue name [] in", pln);
            names[n] = p + 1;
            lens[n] = end - p - 1;
            p = end + 1;
        }
        else
        {
            char code[2] = { *p, 0 };
            if( strchr("ACDEFGHIKLMNPQRSTVWY", *p) == NULL )
                return fail("Unknown residue code", code);
            names[n] = p++;
            lens[n] = 1;
        }
    }
    if( n == 0 )
        return fail("No residues in", pln);

    f = open_memstream(result, &size);
    if( strcmp(func, "id") == 0 )
    {
        fprintf(f, "%.*s-", nterm, pln);
        for( i = 0; i < n; i++ )
            fprintf(f, lens[i] == 1 ? "%.*s" : "[%.*s]", lens[i], names[i]);
        fprintf(f, "%s", last);
    }
    else if( strcmp(func, "seq_render_info") == 0 )
    {
        fprintf(f, ":BCF_SEQ %.*s", nterm, pln);
        for( i = 0; i < n; i++ )
            fprintf(f, " %.*s", lens[i], names[i]);
        fprintf(f, " %s", last + 1);
    }
    else if( strcmp(func, "mol_render_info") == 0 )
    {
        /* Atom 0 is the N-terminus, then N, CA, C, O and side chain of each residue, then the C-terminus. */
        fprintf(f, ":BCF_MOL\nA %d %d %.*s\nB 0 1 1\n", atom_x(-1), atom_y(-1, 0), nterm, pln);
        for( i = 0; i < n; i++ )
        {
            int k = 3 * i, a = 1 + 5 * i;
            fprintf(f, "A %d %d N\nA %d %d C\nA %d %d C\n", atom_x(k), atom_y(k, 0), atom_x(k + 1), atom_y(k + 1, 0), atom_x(k + 2), atom_y(k + 2, 0));
            fprintf(f, "A %d %d O\nA %d %d %.*s\n", atom_x(k + 2), atom_y(k + 2, 20), atom_x(k + 1), atom_y(k + 1, 20), lens[i], names[i]);
            fprintf(f, "B %d %d 1\nB %d %d 1\nB %d %d 2\nB %d %d 1\nB %d %d 1\n", a, a + 1, a + 1, a + 2, a + 2, a + 3, a + 1, a + 4, a + 2, a + 5);
        }
        fprintf(f, "A %d %d %s\n", atom_x(3 * n), atom_y(3 * n, 0), last + 1);
    }
    else
    {
        fclose(f);
        free(*result);
        return fail("Unknown function", func);
    }
    fclose(f);
    return SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_ixviria_proteax_ProteaxDesktopIntfJNI_RETURN_1CODE_1SUCCESS_1get(JNIEnv *env, jclass cls)
{
    return SUCCESS;
}

JNIEXPORT jstring JNICALL Java_com_ixviria_proteax_ProteaxDesktopIntfJNI_libPrtxDsk_1latest_1error_1message(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, error_message);
}

JNIEXPORT jint JNICALL Java_com_ixviria_proteax_ProteaxDesktopIntfJNI_libPrtxDsk_1unary_1protein_1func(JNIEnv *env, jclass cls,
    jstring jarg1, jint jarg2, jstring jarg3, jobjectArray jarg4, jintArray jarg5)
{
    const char *pln = (*env)->GetStringUTFChars(env, jarg1, NULL);
    const char *func = (*env)->GetStringUTFChars(env, jarg3, NULL);
    char *result = NULL;
    int rc = protein_func(pln, func, &result);

    if( rc == SUCCESS )
    {
        (*env)->SetObjectArrayElement(env, jarg4, 0, (*env)->NewStringUTF(env, result));
        free(result);
    }
    (*env)->ReleaseStringUTFChars(env, jarg1, pln);
    (*env)->ReleaseStringUTFChars(env, jarg3, func);
    return rc;
}
